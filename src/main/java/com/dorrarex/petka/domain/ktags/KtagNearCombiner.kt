package com.dorrarex.petka.domain.ktags

/**
 * Возвращает true, если данный MAC присутствует в множестве найденных сканированием или подключённых MAC.
 */
class KtagNearCombiner(private val mac: String) {
    /**
     * With both sets empty this is false; which set holds the MAC does not matter.
     */
    suspend fun combine(scanned: Set<String>, connected: Set<String>): Boolean {
        return scanned.contains(mac) || connected.contains(mac)
    }
}
