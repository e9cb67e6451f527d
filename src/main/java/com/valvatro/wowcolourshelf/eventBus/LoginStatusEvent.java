/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.valvatro.wowcolourshelf.eventBus;

public class LoginStatusEvent {

}
