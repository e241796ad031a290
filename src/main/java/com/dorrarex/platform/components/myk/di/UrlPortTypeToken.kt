/*
 * Its inherited type keys the NetworkGateway lookup in MykUrlBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.NetworkGateway
import app.core.ObjectSerializer

class UrlPortTypeToken : ObjectSerializer<NetworkGateway>()
