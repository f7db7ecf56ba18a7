/*
 * Stand-in for androidx.room.EmptyResultSetException from androidx.room:room-rxjava2, which no
 * registry serves here. Room's generated DAO code throws it when a query behind a Single finds no row.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
