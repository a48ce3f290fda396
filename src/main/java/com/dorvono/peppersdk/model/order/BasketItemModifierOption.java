/*
 * Holds the id and title of one selected modifier option, filled either by Gson through the
 * no-argument constructor and setters or copied from a ProductModifier.ModifierOption. Two options
 * are equal when both id and title match.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import com.dorvono.peppersdk.model.menu.ProductModifier;

import java.io.Serializable;

public class BasketItemModifierOption
		implements Serializable
{
	@SerializedName("id")
	@Expose
	private String id;

	@SerializedName("title")
	@Expose
	private String title;

	@SuppressWarnings("WeakerAccess")
	public BasketItemModifierOption(){}


	public BasketItemModifierOption(ProductModifier.ModifierOption option)
	{
		super();
		this.id = option.getId();
		this.title = option.getTitle();
	}

	public String getId()
	{
		return id;
	}

	public String getTitle()
	{
		// A null title reads as an empty string, so display code such as
		// BasketItem.getExtrasAsString does not append the text "null".
		return title == null ? "" : title;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof BasketItemModifierOption)
		{
			return ((BasketItemModifierOption) obj).getId().equals(id)
					&& ((BasketItemModifierOption) obj).getTitle().equals(title);
		} else
		{
			return super.equals(obj);
		}
	}
}
