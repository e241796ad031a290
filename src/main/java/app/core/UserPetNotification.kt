package app.core

typealias UserPetNotification = UserPetNotificationRawData
