package app.core

/** The account core's name for [AccountInfoRepository] (the connection interactor's account storage). */
typealias MykStorage = AccountInfoRepository
