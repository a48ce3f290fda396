package rx.paging

import io.reactivex.Single
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import kotlinx.coroutines.rx2.await

/**
 * [PagingSource] implementation that loads its data through an Rx [Single].
 *
 * @param Key Type of data used to query Value types out of the [RxPagingSource].
 * @param Value Type of items being loaded by the [PagingSource].
 */
abstract class RxPagingSource<Key : Any, Value : Any>() : PagingSource<Key, Value>() {
    /**
     * Loading API which returns RxSingle of results as [LoadResult]
     */
    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    /**
     * Final, so subclasses load only through loadSingle. This suspending load awaits that Single
     * and returns its result.
     */
    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
        return loadSingle(params).await()
    }
}
