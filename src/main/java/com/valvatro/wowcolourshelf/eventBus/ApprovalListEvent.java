/*
 * Carries a single integer status in a public mutable field.
 */
package com.valvatro.wowcolourshelf.eventBus;

public class ApprovalListEvent {

    public int status;

}
