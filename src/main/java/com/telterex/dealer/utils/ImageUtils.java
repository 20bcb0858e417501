/*
 * Declares ImageUtils, an empty public class with no fields or methods.
 */
package com.telterex.dealer.utils;

public class ImageUtils {

}
