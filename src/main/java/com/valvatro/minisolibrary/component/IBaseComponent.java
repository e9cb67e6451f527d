package com.valvatro.minisolibrary.component;

/**
 * A component that is configured first and then started with execute().
 */
public interface IBaseComponent {
    void execute();
}
