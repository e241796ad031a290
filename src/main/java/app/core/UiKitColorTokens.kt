package app.core

import androidx.compose.ui.graphics.Color

/**
 * The UI kit's colour tokens, each with its light and dark value. UiKitTheme builds its two
 * UiKitColors palettes from them.
 */
public enum class BaseColorTokens(val light: Color, val dark: Color) {
    Tone1(Color(0xFF1D1D1B), Color(0xFFFFFFFF)),
    Tone2(Color(0xFF5F6368), Color(0xFFB3B3B8)),
    Tone3(Color(0xFF8E8E93), Color(0xFF8E8E93)),
    Tone4(Color(0xFFBDBDC2), Color(0xFF5C5C60)),
    Tone5(Color(0xFFFFFFFF), Color(0xFFFFFFFF)),
    Tone6(Color(0xFFFFFFFF), Color(0xFFFFFFFF)),
    Tone7(Color(0xFF1D1D1B), Color(0xFF1D1D1B)),
    Tone8(Color(0xFF1D1D1B), Color(0xFFFFFFFF)),
    Tone9(Color(0xFF8E8E93), Color(0xFFB3B3B8)),
}

public enum class ElementColorTokens(val light: Color, val dark: Color) {
    Tone1(Color(0xFF00A88E), Color(0xFF00C2A4)),
    Tone2(Color(0xFFE5484D), Color(0xFFFF6369)),
    Tone3(Color(0xFF1D1D1B), Color(0xFF3A3A3C)),
    Tone4(Color(0xFF000000), Color(0xFF000000)),
    Tone5(Color(0xFFFFFFFF), Color(0xFFFFFFFF)),
    Tone6(Color(0xFFE5E5EA), Color(0xFF3A3A3C)),
    Tone7(Color(0xFFA1A1A6), Color(0xFF6C6C70)),
    Tone8(Color(0xFF00A88E), Color(0xFF00C2A4)),
    Tone9(Color(0xFFC7C7CC), Color(0xFF48484A)),
    Tone10(Color(0xFF99DCD2), Color(0xFF1F5E55)),
    Tone11(Color(0xFFE5E5EA), Color(0xFF2C2C2E)),
    Tone12(Color(0xFFFFFFFF), Color(0xFFFFFFFF)),
    Tone13(Color(0xFF00A88E), Color(0xFF00C2A4)),
}

public enum class BackgroundColorTokens(val light: Color, val dark: Color) {
    Background(Color(0xFFFFFFFF), Color(0xFF121212)),
    Surface(Color(0xFFF5F5F7), Color(0xFF1C1C1E)),
    Tone3(Color(0xFFF5F5F7), Color(0xFF242426)),
    Tone4(Color(0xFFFFFFFF), Color(0xFF1C1C1E)),
    Tone5(Color(0xFFFFFFFF), Color(0xFF2C2C2E)),
}

public enum class BorderColorTokens(val light: Color, val dark: Color) {
    Tone1(Color(0xFFD1D1D6), Color(0xFF3A3A3C)),
    Tone2(Color(0xFFE5E5EA), Color(0xFF2C2C2E)),
    Tone3(Color(0xFF00A88E), Color(0xFF00C2A4)),
    Tone4(Color(0xFFC7C7CC), Color(0xFF545456)),
}

public enum class AccentColorTokens(val light: Color, val dark: Color) {
    Primary(Color(0xFF00A88E), Color(0xFF00C2A4)),
    Tone2(Color(0xFF4C6EF5), Color(0xFF6F8BFF)),
    Tone3(Color(0xFFFFFFFF), Color(0xFFFFFFFF)),
    Error(Color(0xFFE5484D), Color(0xFFFF6369)),
    Tone5(Color(0xFF0A7AFF), Color(0xFF4DA3FF)),
    Tone6(Color(0xFF30A46C), Color(0xFF3DD68C)),
    Tone7(Color(0xFFF5A623), Color(0xFFFFB224)),
    Tone8(Color(0xFF00A88E), Color(0xFF00C2A4)),
    Tone9(Color(0xFFE5484D), Color(0xFFFF6369)),
    Tone10(Color(0xFF1D1D1B), Color(0xFFFFFFFF)),
    Tone11(Color(0xFF00A88E), Color(0xFF00C2A4)),
    Tone12(Color(0x3300A88E), Color(0x3300C2A4)),
    Tone13(Color(0x334C6EF5), Color(0x336F8BFF)),
    Tone14(Color(0xFFE0F5F1), Color(0xFF0F3D36)),
}

public enum class OverlayColorTokens(val light: Color, val dark: Color) {
    Tone1(Color(0x66000000), Color(0x99000000)),
    Tone2(Color(0xFF1D1D1B), Color(0xFFF2F2F7)),
    Tone3(Color(0xFFFFFFFF), Color(0xFF1D1D1B)),
    Tone4(Color(0xFF00C2A4), Color(0xFF00A88E)),
}
