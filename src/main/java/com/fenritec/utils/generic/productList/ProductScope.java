/*
 * Defines a custom javax.inject scope annotation, used on ProductListViewComponent.
 */
package com.fenritec.utils.generic.productList;

import javax.inject.Scope;

@Scope
public @interface ProductScope {

}
