package com.obbeza.laxman;

import androidx.core.content.FileProvider;

/**
 * Adds nothing of its own; all behaviour comes from FileProvider.
 */
public class GenericFileProvider extends FileProvider {
}
