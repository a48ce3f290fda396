/*
 * Records one modifier chosen for a basket item: its id, its title and the options the customer
 * selected. The ProductModifier constructor keeps only the options whose ids appear among the
 * product modifier's selected ids. equals treats two modifiers as the same when their ids match
 * and their option sets match in either order.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import com.dorvono.peppersdk.model.menu.ProductModifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BasketItemModifier implements Serializable
{
	@SerializedName("title")
	@Expose
	private String title;

	@SerializedName("id")
	@Expose
	private String id;

	@SerializedName("options")
	@Expose
	private List<BasketItemModifierOption> options;

	public BasketItemModifier(){}

	/**
	 * Options keep the product modifier's order, not the order of selection: options [S, M, L]
	 * with selected ids {L, S} give [S, L].
	 */
	public BasketItemModifier(ProductModifier productModifier)
	{
		super();
		this.title = productModifier.getTitle();
		this.id = productModifier.getId();
		options = new ArrayList<>();
		for (ProductModifier.ModifierOption option : productModifier.getOptions())
		{
			if (productModifier.getSelectedOptions().contains(option.getId()))
			{
				options.add(new BasketItemModifierOption(option));
			}
		}
	}


	public String getTitle()
	{
		return title == null ? "" : title;
	}

	public String getId()
	{
		return id;
	}

	public List<BasketItemModifierOption> getOptions()
	{
		return options == null ? new ArrayList<>() : options;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOptions(List<BasketItemModifierOption> options) {
		this.options = options;
	}

	@Override
	public boolean equals(Object obj)
	{
		if(obj instanceof BasketItemModifier)
		{
			// Title is ignored, and options match by containment both ways, so their order and any
			// duplicates do not change the result.
			return ((BasketItemModifier)obj).getId().equals(id)
					&& ((BasketItemModifier)obj).getOptions().containsAll(getOptions())
					&& this.getOptions().containsAll(((BasketItemModifier)obj).getOptions());
		}
		else
		{
			return super.equals(obj);
		}
	}
}
