/*
 * Declares an empty type with no fields or methods.
 */
package com.dorredex.common.bean;

public class AdvertEntity {
}
