/*
 * Carries a single long time value in a public mutable field.
 */
package com.valvatro.wowcolourshelf.eventBus;

public class CycleTimeEvent {

    public long nowTime;
}
