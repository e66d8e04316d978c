package app.content

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GradientTitleBinding

/** A category row of CategoryAdapter, holding the row's binding. */
class CategoryViewHolder(val binding: GradientTitleBinding) : RecyclerView.ViewHolder(binding.root)
