package adtemplates;

/**
 * Estilo de la plantilla nativa de AdMob. No lleva ajustes propios: el único
 * color que aplica la plantilla es el de acento que recibe aparte.
 */
public final class TemplateStyle {
}
