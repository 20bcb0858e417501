/*
 * Empty model type with no fields or methods of its own.
 */
package com.telterex.dealer.model;

public class SchoolIndexBean {
}
