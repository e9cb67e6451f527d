/*
 * Callback pair for a popup's cancel and confirm actions.
 */
package com.valvatro.wowcolourshelf.view;

public interface PopwinHandlerListener {
    void onCancel();
    void onConfirm();
}
