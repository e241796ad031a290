package com.torvodor.presentation.agreements
