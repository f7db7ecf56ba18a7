/*
 * Mutable holder for one product's image URL, name, description and price text.
 */
package com.fenritec.utils.generic.productList

class Product {
    var imageUrl: String? = null
    var name: String? = null
    var description: String? = null
    var price: String? = null
}
