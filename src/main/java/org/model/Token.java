package org.model;

/** A column token; SortableTable reads them only to gate its loops. */
public class Token {
}
