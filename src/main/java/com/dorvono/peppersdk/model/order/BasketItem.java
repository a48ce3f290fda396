/*
 * Describes one product line in a basket, with its category, price, tax scheme, complements, perks
 * and chosen modifiers, serialized through Gson annotations. New items come from the Builder,
 * which drops modifiers that have no selected option, while the copy constructor makes a variant
 * of an existing item with another price and loyalty flag. Equality compares id, category and the
 * set of modifiers and ignores price, and hashCode uses only category and id so that equal items
 * hash alike. getExtrasAsString flattens the selected options into one display line.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import com.dorvono.peppersdk.model.menu.MenuCategory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BasketItem implements Serializable
{
	@SerializedName("categoryTitle")
	@Expose
	private String categoryTitle;

	@SerializedName("title")
	@Expose
	private String title;

	@SerializedName("id")
	@Expose
	private String id;

	@SerializedName("category")
	@Expose
	private String category;

	@SerializedName("taxScheme")
	@Expose
	private String taxScheme;

	@SerializedName("price")
	@Expose
	private Double price;

	@SerializedName("complements")
	@Expose
	private List<String> complements;

	@SerializedName("perks")
	@Expose
	private List<MenuCategory.Perk> perks;

	@SerializedName("modifiers")
	@Expose
	private List<BasketItemModifier> modifiers;

	@SerializedName("useLoyalty")
	@Expose
	private boolean useLoyalty;

	/**
	 * Copies every field of the source except price and useLoyalty; the complement, perk and
	 * modifier lists are shared by reference with the source item, so editing one list changes
	 * both items.
	 */
	public BasketItem(BasketItem item, double price, boolean useLoyalty)
	{
		this.categoryTitle = item.categoryTitle;
		this.title = item.title;
		this.id = item.id;
		this.category = item.category;
		this.taxScheme = item.taxScheme;
		this.price = price;
		this.complements = item.complements;
		this.perks = item.perks;
		this.modifiers = item.modifiers;
		this.useLoyalty = useLoyalty;
	}

	/**
	 * useLoyalty starts false for every built item, and withModifiers must be called before build
	 * because the loop below iterates builder.modifiers. An unset price arrives as 0.0, the
	 * default of the builder's primitive double.
	 */
	private BasketItem(Builder builder)
	{
		this.categoryTitle = builder.categoryTitle;
		this.title = builder.productTitle;
		this.id = builder.productId;
		this.category = builder.categoryId;
		this.taxScheme = builder.taxSchemeId;
		this.price = builder.price;
		this.complements = builder.complements;
		this.perks = builder.perks;
		this.useLoyalty = false;
		this.modifiers = new ArrayList<>();
		// Only modifiers with at least one selected option are kept
		for (BasketItemModifier mod : builder.modifiers)
		{
			if(!mod.getOptions().isEmpty())
			{
                modifiers.add(mod);
			}
		}
	}

	public String getCategoryTitle()
	{
		return categoryTitle == null ? "" : categoryTitle;
	}

	public String getTitle()
	{
		return title == null ? "" : title;
	}

	public String getId()
	{
		return id;
	}

	public String getCategory()
	{
		return category;
	}

	public List<String> getComplements()
	{
		return complements;
	}

	public List<MenuCategory.Perk> getPerks()
	{
		return perks;
	}

	/**
	 * Joins the option titles of every modifier with ", ", and writes the separator only before
	 * the second and later titles. Example: modifiers Milk [Oat] and Syrup [Vanilla, Caramel] give
	 * "Oat, Vanilla, Caramel", and no modifiers give "".
	 */
	public String getExtrasAsString()
	{
		StringBuilder builder = new StringBuilder();
		String conjunction = "";
		for (BasketItemModifier modifier : getModifiers())
		{
			for (BasketItemModifierOption option : modifier.getOptions())
			{
				builder.append(conjunction);
				builder.append(option.getTitle());
				conjunction = ", ";
			}
		}
		return builder.toString();
	}

	public Double getPrice()
	{
		return price;
	}

	public List<BasketItemModifier> getModifiers()
	{
		// A null list is replaced by a fresh empty list on each call, so anything added to that
		// returned list does not reach the item.
		return modifiers == null ? new ArrayList<>() : modifiers;
	}

	public String getTaxScheme()
	{
		return taxScheme;
	}

	public boolean isUseLoyalty() {
		return useLoyalty;
	}

	/**
	 * Hashes category and id only, as equals ignores the order of modifiers and options; items
	 * equal but ordered differently hash alike.
	 */
	@Override
	public int hashCode()
	{
		return (category + id).hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof BasketItem)
		{
			// Modifier lists are compared by containment in both directions, so order and repeats
			// do not matter: [A, B] equals [B, A], and [A, A] equals [A]. Price, titles and
			// useLoyalty play no part.
			return ((BasketItem) obj).getId().equals(id)
					&& ((BasketItem) obj).getCategory().equals(category)
					&& ((BasketItem) obj).getModifiers().containsAll(getModifiers())
					&& this.getModifiers().containsAll(((BasketItem) obj).getModifiers());
		}
		else
		{
			// Object.equals compares identity, so this is false for null and for any object that
			// is not a BasketItem.
			return super.equals(obj);
		}
	}


	public static class Builder
	{
		private String categoryTitle;
		private String productTitle;
		private String productId;
		private String categoryId;
		private String taxSchemeId;
		private double price;
		private List<BasketItemModifier> modifiers;
		private List<String> complements;
		private List<MenuCategory.Perk> perks;

		public Builder(){}

		public BasketItem build()
		{
			return new BasketItem(this);
		}

		public Builder withCategoryId(String categoryId)
		{
			this.categoryId = categoryId;
			return this;
		}

		public Builder withCategoryTitle(String categoryTitle)
		{
			this.categoryTitle = categoryTitle;
			return this;
		}

		public Builder withComplements(List<String> complements)
		{
			this.complements = complements;
			return this;
		}

		public Builder withModifiers(List<BasketItemModifier> modifiers)
		{
			this.modifiers = modifiers;
			return this;
		}

		public Builder withPerks(List<MenuCategory.Perk> perks)
		{
			this.perks = perks;
			return this;
		}

		public Builder withPrice(double price)
		{
			this.price = price;
			return this;
		}

		public Builder withProductId(String productId)
		{
			this.productId = productId;
			return this;
		}

		public Builder withProductTitle(String productTitle)
		{
			this.productTitle = productTitle;
			return this;
		}

		public Builder withTaxSchemeId(String taxSchemeId)
		{
			this.taxSchemeId = taxSchemeId;
			return this;
		}
	}
}
