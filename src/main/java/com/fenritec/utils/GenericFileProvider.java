/*
 * Subclass of the AndroidX FileProvider that adds no behaviour of its own.
 */
package com.fenritec.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
