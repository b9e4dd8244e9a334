/*
 * Declares a class with no members, so its instances carry only their type.
 */
package com.garletro.assist.model

class EventType {

}
