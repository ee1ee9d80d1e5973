package pangle;

/** The Pangle SDK settings holder the initializer and ChildDirectedConfig share; the settings are PAGConfig's statics. */
public final class ConfigHelper {
}
