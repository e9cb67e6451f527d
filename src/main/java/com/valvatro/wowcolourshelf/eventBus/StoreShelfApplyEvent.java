/*
 * Carries one integer tab value that stays -1 unless assigned.
 */
package com.valvatro.wowcolourshelf.eventBus;

public class StoreShelfApplyEvent {

    public int expectTab = -1;
}
