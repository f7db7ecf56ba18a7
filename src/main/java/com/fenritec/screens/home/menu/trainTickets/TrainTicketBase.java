/*
 * Abstract type with no members; it adds no state or behaviour to subclasses.
 */
package com.fenritec.screens.home.menu.trainTickets;

public abstract class TrainTicketBase {

}
