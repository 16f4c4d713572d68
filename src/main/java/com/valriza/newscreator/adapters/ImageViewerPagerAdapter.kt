/*
 * Shows a list of SavedImage items by loading each item's contentUri with Picasso into the
 * inflated layout's image view. The list arrives through ListAdapter's submitList.
 * SavedImageDiffCallback then matches old and new items by id and decides by equality whether a
 * matched item must be rebound.
 */
package com.valriza.newscreator.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valriza.newscreator.R
import com.valriza.newscreator.databinding.PagerAdapterImageViewerBinding
import com.valriza.newscreator.models.SavedImage
import com.squareup.picasso.Picasso

class ImageViewerPagerAdapter :
    ListAdapter<SavedImage, ImageViewerPagerAdapter.ImageViewHolder>(SavedImageDiffCallback()) {
    inner class ImageViewHolder(private val binding: PagerAdapterImageViewerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(image: SavedImage) {
            // centerInside with fit scales the whole image to the view's measured size without
            // cropping; one drawable shows while loading and another on failure.
            Picasso.get().load(image.contentUri).placeholder(R.drawable.loading_image)
                .error(R.drawable.loading_image_error).centerInside().fit().into(binding.ivImage)
        }
    }

    class SavedImageDiffCallback : DiffUtil.ItemCallback<SavedImage>() {
        override fun areItemsTheSame(oldItem: SavedImage, newItem: SavedImage): Boolean {
            // Identity is the id alone, so an item whose other fields change counts as the same
            // item and is only rebound, not moved.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SavedImage, newItem: SavedImage): Boolean {
            // Relies on SavedImage's equals, so any difference it compares triggers a rebind of
            // that item.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding =
            PagerAdapterImageViewerBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ImageViewHolder, position: Int) {
        viewHolder.bindView(getItem(position))
    }

}
