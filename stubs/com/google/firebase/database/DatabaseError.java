/*
 * In-memory replacement for the realtime database client's DatabaseError. The in-memory tree
 * never fails a read, so none is ever made.
 */
package com.google.firebase.database;

public class DatabaseError {
}
