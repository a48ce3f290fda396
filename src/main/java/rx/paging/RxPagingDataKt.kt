package rx.paging

import io.reactivex.Maybe
import l1.PagingData
import l1.insertSeparators
import xn.await

/**
 * Returns a new [PagingData] with separators inserted between items. For each pair of
 * neighbouring items the [generator] returns a [Maybe], which is awaited to get the separator.
 */
fun <T : R, R: Any> PagingData<T>.insertSeparatorsAsync(
    generator: (before: T?, after: T?) -> Maybe<R>
): PagingData<R> = insertSeparators { before, after -> generator(before, after).await() }
