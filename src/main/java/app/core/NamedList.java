package app.core;

import java.util.ArrayList;

public final class NamedList {
    public String name;
    public final ArrayList items = new ArrayList<>();
}
