@file:JvmName("PagingRx")

package rx.paging

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable

/**
 * The pages of this [Pager] as an [Observable]; each emission is a new generation of
 * [PagingData] (for example after a refresh). Emissions that the subscriber has not taken yet are
 * replaced by the newest one.
 */
val <Key : Any, Value : Any> Pager<Key, Value>.observable: Observable<PagingData<Value>>
    get() = flow.conflate().asObservable()

/**
 * Caches the pages already loaded in [scope], so a new subscriber (for example a list recreated
 * after a configuration change) gets them without loading them again. The cache lives until
 * [scope] is cancelled.
 */
fun <T : Any> Observable<PagingData<T>>.cachedIn(scope: CoroutineScope): Observable<PagingData<T>> =
    asFlow().cachedIn(scope).asObservable()
