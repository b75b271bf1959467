<project name="@projectName" default="jar" basedir=".">

  <!-- Filled in by the EJB generator: the beans' source directory and the generator's class path -->
  <property name="src" value="@srcPath"/>
  <property name="ejbgen.path" value="@docletPath"/>
  <property name="build" value="build"/>
  <property name="ejb.classpath" value=""/>

  <target name="ejbgen" description="Runs the generator on the beans">
    <javadoc classpath="${ejb.classpath}" additionalparam="--ignore-source-errors" failonerror="true">
      <fileset dir="." includes="${src}/*.java"/>
      <doclet name="weblogic.tools.ejbgen.host.DocletHost" path="${ejbgen.path}">
        <param name="-d" value="."/>
      </doclet>
    </javadoc>
  </target>

  <target name="compile" depends="ejbgen" description="Compiles the beans and the generated classes">
    <mkdir dir="${build}"/>
    <javac srcdir="." includes="${src}/*.java" destdir="${build}" classpath="${ejb.classpath}"/>
    <copy todir="${build}/META-INF">
      <fileset dir="." includes="*ejb-jar.xml,*-rdbms-jar.xml"/>
    </copy>
  </target>

  <target name="jar" depends="compile" description="Packs the EJB jar">
    <jar jarfile="${ant.project.name}.jar" basedir="${build}"/>
  </target>

  <target name="clean">
    <delete dir="${build}"/>
  </target>
</project>
