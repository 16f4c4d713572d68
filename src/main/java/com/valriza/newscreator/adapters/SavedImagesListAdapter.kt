/*
 * Binds a fixed list of SavedImage items to rows and loads each contentUri with Picasso, cropped
 * to fill the image view. A click on a row is forwarded to the callback given at construction. The
 * list is set only in the constructor, and nothing in this class replaces it.
 */
package com.valriza.newscreator.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valriza.newscreator.R
import com.valriza.newscreator.databinding.RecyclerviewSavedImageListAdapterBinding
import com.valriza.newscreator.models.SavedImage
import com.squareup.picasso.Picasso

class SavedImagesListAdapter(
    private var imageList: List<SavedImage>,
    private val onItemClickListener: ((SavedImage) -> Unit)
) : RecyclerView.Adapter<SavedImagesListAdapter.ItemHolder>() {
    inner class ItemHolder(private val binding: RecyclerviewSavedImageListAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(image: SavedImage) {
            Picasso.get().load(image.contentUri).fit().centerCrop()
                .placeholder(R.drawable.loading_image).error(R.drawable.loading_image_error)
                .into(binding.ivImage)
            // The listener is reattached on every bind, so a recycled view reports the image it
            // currently shows.
            itemView.setOnClickListener { onItemClickListener(image) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = RecyclerviewSavedImageListAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(itemHolder: ItemHolder, position: Int) {
        itemHolder.bindView(imageList[position])
    }

    override fun getItemCount(): Int = imageList.size

    /**
     * Ids equal positions, so the third row has id 2; ids follow the position, not the image.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position gets its own view type, so a holder is reused only for the same position and a
     * new one is inflated for every other position.
     */
    override fun getItemViewType(position: Int): Int = position
}
