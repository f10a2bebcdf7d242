/*
 * Declares an empty type that other code can implement as a marker.
 */
package de.solnotor.bpc.api;

public interface Module {
}
