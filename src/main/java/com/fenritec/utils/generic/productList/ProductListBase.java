/*
 * Declares an abstract class with no members, so it holds no state or behaviour.
 */
package com.fenritec.utils.generic.productList;

public abstract class ProductListBase {
}
