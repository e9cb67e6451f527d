package com.valvatro.minisolibrary.eventBus;

/**
 * Posted on logout: every BaseActivity finishes.
 */
public class FinishActivityEvent {
}
