/**
 * Empty marker class; its single instance signals a failed joptpluginmgr lookup.
 */
class NoSuccess
{
  // Une fois mis dans la table on l'utilise sous forme de reference
}
