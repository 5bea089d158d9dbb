package com.obbeza.laxman;

import a.h.e.b_2;

/**
 * Adds nothing of its own; all behaviour comes from b_2.
 */
public class GenericFileProvider extends b_2 {
}
