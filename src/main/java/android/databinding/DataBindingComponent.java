// Generated into every app that enables data binding; empty, as no instance binding adapters exist.
package android.databinding;

public interface DataBindingComponent {
}
