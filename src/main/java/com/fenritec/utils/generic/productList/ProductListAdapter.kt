/*
 * Shows a list of Product items as cards in a RecyclerView. It binds each product's texts and
 * image into the cached views of an item, and forwards card clicks to the listener with that
 * product. The adapter keeps the caller's list itself, so getItemCount and binding always read its
 * current contents.
 */
package com.fenritec.utils.generic.productList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.fenritec.application.QrShop
import com.fenritec.databinding.ItemProductBinding
import java.lang.ref.WeakReference

class ProductListAdapter(
    context: Context,
    dataSet: ArrayList<Product>,
    productActionsListener: ProductActionsListener
) : RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>() {
    /**
     * Same list object the caller passed. Changes to it need the usual RecyclerView notify calls.
     */
    private var dataSet: ArrayList<Product>
    private val contextWeakReference: WeakReference<Context>
    private var productActionsListener: ProductActionsListener

    interface ProductActionsListener {
        fun onClickProduct(product: Product?)
    }

    /**
     * Caches the binding's views once per holder, so binding does not look them up again.
     */
    class ProductViewHolder(binding: ItemProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var logo: ImageView? = null
        var cardView: CardView? = null
        var title: TextView? = null
        var subtitle: TextView? = null
        var footer: TextView? = null

        init {
            logo = binding.logo
            cardView = binding.cardView
            title = binding.title
            subtitle = binding.subtitle
            footer = binding.footer
        }
    }

    init {
        contextWeakReference = WeakReference(context)
        this.dataSet = dataSet
        this.productActionsListener = productActionsListener
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = dataSet[position]
        // Replaces any listener from an earlier bind of this recycled holder, capturing the
        // product at this position.
        holder.cardView!!.setOnClickListener { view: View? ->
            productActionsListener.onClickProduct(
                product
            )
        }
        // Price goes in the title, name in the subtitle, description in the footer.
        holder.title!!.text = product.price
        holder.subtitle!!.text = product.name
        holder.footer!!.text = product.description
        // When imageUrl is null, nothing is loaded and the logo view is left as it was.
        product.imageUrl?.let {
            Picasso.get()
                .load(it)
                .resize(QrShop.getScreenWidthSize(), 0)
                .onlyScaleDown()
                .into(holder.logo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return ProductViewHolder(ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
