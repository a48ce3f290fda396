@file:JvmName("RxPagingDataKt")

package rx.paging

import io.reactivex.Maybe
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import kotlinx.coroutines.rx2.awaitSingleOrNull

/**
 * Returns a new [PagingData] with separators inserted between items. For each pair of
 * neighbouring items the [generator] returns a [Maybe], which is awaited to get the separator.
 */
fun <T : R, R: Any> PagingData<T>.insertSeparatorsAsync(
    generator: (before: T?, after: T?) -> Maybe<R>
): PagingData<R> = insertSeparators { before, after -> generator(before, after).awaitSingleOrNull() }
