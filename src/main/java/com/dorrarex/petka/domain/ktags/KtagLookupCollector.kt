/*
 * Second stage of the call pipeline: it takes a pair whose first element is a tag MAC and looks up
 * the stored tag with that MAC. Only a found tag is passed downstream, so calls from unknown tags
 * are dropped.
 */
package com.dorrarex.petka.domain.ktags

import com.dorrarex.petka.data.ktags.KtagsDbDataSourceImpl
import com.dorrarex.petka.data.ktags.KtagsRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class KtagLookupCollector(
    private val downstream: FlowCollector<Any>,
    private val callingInteractor: KtagsCallingInteractorImpl
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The second element of the pair is ignored. A value that is not a Pair fails the cast.
        val (id, _) = value as Pair<*, *>
        val ktagsInfoInteractor = callingInteractor.ktagsInfoInteractor as KtagsInfoInteractorImpl
        val ktag = ((ktagsInfoInteractor.ktagsRepository as KtagsRepositoryImpl).ktagsDbDataSource as KtagsDbDataSourceImpl)
            .getKtagWithMac(id as String)
        if (ktag != null) {
            downstream.emit(ktag)
        }
    }
}
