/*
 * Wraps a menu category and its products as a Section, keeping the category's short description
 * and collapsed flag; isExpanded reports the inverse of collapsed.
 */
package app.menu;

import app.section.Section;

import com.dorvono.peppersdk.model.menu.MenuCategory;

import java.util.List;

public class MenuSection extends Section<Product> {
   public final String description;
   public final boolean collapsed;

   public MenuSection(MenuCategory section, List<Product> products) {
      super(section.getTitle(), products);
      this.description = section.getShortDescription();
      this.collapsed = section.getCollapsed();
   }

   public boolean isExpanded() {
      return !collapsed;
   }

   public String getDescription() {
      return description;
   }
}
