// Stand-in for the lock type of an outside library (org.locks) that no registry serves, written
// from its callers: they only hold an array of locks (NetworkEngine.getKeys), so it has no members.
package org.locks;

public interface Lock {
}
