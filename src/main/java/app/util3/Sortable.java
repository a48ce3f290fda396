/*
 * Exposes an integer sort key that can be read and replaced.
 */
package app.util3;

public interface Sortable {

    int getSort();

    void setSort(int sort);

}
