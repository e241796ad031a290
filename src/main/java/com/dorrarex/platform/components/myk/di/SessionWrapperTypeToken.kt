/*
 * Its inherited type keys the MykSessionWrapper lookup in SessionRepositoryBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.ObjectSerializer
import com.dorrarex.platform.wrappers.myk.core.session.MykSessionWrapper

class SessionWrapperTypeToken : ObjectSerializer<MykSessionWrapper>()
