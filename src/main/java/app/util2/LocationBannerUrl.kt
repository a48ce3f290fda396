package app.util2

/**
 * The banner image of a location, by tenant and location id, on the media host that the award
 * images come from (Award.getAwardImage).
 */
fun bannerUrl(tenantId: String?, locationId: String?): String =
    "${bannerMediaUrl}tenants/$tenantId/locations/$locationId/banner.jpg"

/** The media host of the banners; the application sets it from its settings. */
var bannerMediaUrl: String? = null
