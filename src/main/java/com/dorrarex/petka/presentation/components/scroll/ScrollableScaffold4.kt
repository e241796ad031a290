package com.dorrarex.petka.presentation.components.scroll
