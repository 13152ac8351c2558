package com.piano.edll.ui.tabcenterleft

/**
 * A score sheet shipped with the app: [name] is shown in the grid, [path] is its PDF's asset path.
 */
data class Qupu(val name: String, val path: String)
