package com.torvodor.feature_injector
