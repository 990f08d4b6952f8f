package unnamed;

/**
 * A modifier of entities, registered with registerModifier.
 */
public interface EntityModifier extends Modifier<SceneEntity> {
}
